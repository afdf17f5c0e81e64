/*
 * An empty open class with no members, so its only use is as a supertype.
 */
package com.weldenex.myfilemanage.extend

open class TbEventBusInfo {
}
