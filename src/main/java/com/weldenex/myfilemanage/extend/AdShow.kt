/*
 * Event-bus message carrying the location string of an ad to show.
 */
package com.weldenex.myfilemanage.extend

class AdShow(location :String):TbEventBusInfo() {
    var location = ""

    init {
        this.location = location
    }

}
