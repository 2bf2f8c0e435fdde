package com.lorrotro.sweetchat.kotlin_test

/**
 * Posted on EventBus to the Kotlin test screen, which answers it with a toast; it carries nothing.
 */
class TestKotlinEvent
