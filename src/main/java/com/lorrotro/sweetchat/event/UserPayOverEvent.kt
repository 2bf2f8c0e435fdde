package com.lorrotro.sweetchat.event

/**
 * Wraps a single mutable extStr string and declares no other members.
 */
class UserPayOverEvent(
    var extStr: String
) {
}
