package com.lorrotro.sweetchat.base;

import java.io.Serializable;

/**
 * Root of the server models: they travel in intents and events, so they are Serializable.
 */
public class BaseModel implements Serializable {
}
