package com.cd.utility.color

/** The lower-case name the screens use for [TextWhite]. */
val textWhite = TextWhite
