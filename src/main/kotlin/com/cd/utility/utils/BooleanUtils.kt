package com.cd.utility.utils

/** True only when [value] is true; null counts as false. */
fun isTrue(value: Boolean?): Boolean = value == true

/** The same as an extension: true only when the receiver is true. */
@JvmName("isTrueValue")
fun Boolean?.isTrue(): Boolean = this == true
