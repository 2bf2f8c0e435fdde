/*
 * Listener with a no-argument help, start taking a money string, and stop taking max and money
 * strings.
 */
package com.lorrotro.sweetchat.callback;

public interface GameTenCallBack {

    void help();

    void start(String money);
    void stop(String max,String money);

}
