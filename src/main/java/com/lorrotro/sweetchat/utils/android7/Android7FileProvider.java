/*
 * Empty subclass of the androidx FileProvider that inherits all of its content-sharing behavior
 * unchanged.
 */
package com.lorrotro.sweetchat.utils.android7;

import androidx.core.content.FileProvider;

public class Android7FileProvider extends FileProvider {
}
