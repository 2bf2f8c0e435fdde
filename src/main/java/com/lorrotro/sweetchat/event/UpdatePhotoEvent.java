package com.lorrotro.sweetchat.event;

/**
 * The add-photo button of the photo wall was tapped.
 */
public class UpdatePhotoEvent {
}
