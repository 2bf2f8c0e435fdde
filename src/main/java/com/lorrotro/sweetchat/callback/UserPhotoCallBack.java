/*
 * selectPosition passes an int position, while addPhoto takes no arguments.
 */
package com.lorrotro.sweetchat.callback;

public interface UserPhotoCallBack {
    void selectPosition(int position);
    void addPhoto();
}
