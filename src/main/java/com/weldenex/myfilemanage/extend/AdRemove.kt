/*
 * Event-bus message carrying the location string of an ad to remove.
 */
package com.weldenex.myfilemanage.extend

class AdRemove(location :String):TbEventBusInfo() {
    var location = ""

    init {
        this.location = location
    }

}
