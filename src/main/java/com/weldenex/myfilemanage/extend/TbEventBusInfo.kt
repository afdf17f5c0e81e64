package com.weldenex.myfilemanage.extend

class TbEventBusInfo {
}
