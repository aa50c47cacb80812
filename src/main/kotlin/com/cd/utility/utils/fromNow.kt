/*
 * Declares fromNow, a singleton object with no members or behavior.
 */
package com.cd.utility.utils

object fromNow {

}
