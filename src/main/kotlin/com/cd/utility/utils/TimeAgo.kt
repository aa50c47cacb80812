/*
 * Declares ago, a singleton object that has no members.
 */
package com.cd.utility.utils

object ago {

}
