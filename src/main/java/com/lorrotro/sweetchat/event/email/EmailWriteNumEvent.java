/*
 * Carries one int count as the payload of a message object; it is set when constructed and can be
 * changed through the setter.
 */
package com.lorrotro.sweetchat.event.email;

public class EmailWriteNumEvent {

    private int can_write_num;

    public EmailWriteNumEvent(int can_write_num) {
        this.can_write_num = can_write_num;
    }

    public int getCan_write_num() {
        return can_write_num;
    }

    public void setCan_write_num(int can_write_num) {
        this.can_write_num = can_write_num;
    }
}
