package com.lorrotro.sweetchat.msg.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root activity of the message module's screens (ImageBaseActivity builds on it): a plain
 * AppCompat activity, so the status-bar helper and the support widgets work on it.
 */
public abstract class UI extends AppCompatActivity {
}
