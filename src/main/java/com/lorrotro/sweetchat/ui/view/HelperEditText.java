/*
 * An EditText that passes every key event the input method sends through its connection to an
 * optional listener, and turns a one-character backspace from the keyboard into delete key events
 * so the listener sees those too. onCreateInputConnection wraps the platform connection in
 * MyInputConnection. Its sendKeyEvent calls the listener set by setDeleteEventListener before
 * passing the event on. deleteSurroundingText(1, 0) becomes a key-down and key-up pair sent
 * through that same sendKeyEvent.
 */
package com.lorrotro.sweetchat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

//1.继承EditText
public class HelperEditText  extends AppCompatEditText
{

    //2.构造方法
    public HelperEditText(Context context)
    {
        super(context);
    }

    public HelperEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    //3 重写EditText 的onCreateInputConnection()方法
    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo)
    {
        // Every connection the keyboard gets from this view goes through the wrapper, so no key
        // event can bypass the listener.
        return new MyInputConnection(super.onCreateInputConnection(editorInfo), true);
    }

    //4自定义内部类
    private class MyInputConnection extends InputConnectionWrapper
    {
        public MyInputConnection(InputConnection target, boolean mutable)
        {
            super(target, mutable);
        }

        //5覆写sendKeyEvent()事件,获取EditText有键盘输入的事件
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The listener runs before the event is forwarded, so it sees the key even if the
            // target then rejects it; its return value is ignored.
            if(keyListener!=null){
                keyListener.onKey(HelperEditText.this,event.getKeyCode(),event);
            }
            return super.sendKeyEvent(event);
        }

        //6覆写deleteSurroundingText事件,转为发送删除键事件
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength)
        {
            // Only the call (1, 0) becomes a single key press. Every other call, for example
            // (3, 0), reaches the wrapped connection.
            if ((beforeLength == 1) && (afterLength == 0))
            {
                // The up event is sent only if the down event returned true, because &&
                // short-circuits.
                return sendKeyEvent(new KeyEvent(0, 67)) && sendKeyEvent(new KeyEvent(1, 67));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    /**
     * Null until set; sendKeyEvent then skips the callback.
     */
    private View.OnKeyListener keyListener;
    public void setDeleteEventListener(View.OnKeyListener keyListener){
        this.keyListener=keyListener;
    }

}
