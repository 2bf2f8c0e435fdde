package com.lorrotro.sweetchat.event

/**
 * Holds one mutable room info string and declares no other members.
 */
class ShowHotRoomEvent(
    var roomInfo: String
)
