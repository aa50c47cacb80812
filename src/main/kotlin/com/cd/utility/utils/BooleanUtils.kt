package com.cd.utility.utils

/** True only when [value] is true; null counts as false. */
fun isTrue(value: Boolean?): Boolean = value == true
