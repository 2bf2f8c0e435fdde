/*
 * Binds the dialog_room_join_list layout, a LinearLayout root with one RecyclerView child, and
 * exposes that list as rvRoomJoin. inflate creates the root, and bind looks the list up once; an
 * instance exists only if the list was found.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogRoomJoinListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRoomJoin;

    private DialogRoomJoinListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRoomJoin) {
        this.rootView = rootView;
        this.rvRoomJoin = rvRoomJoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomJoinListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomJoinListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so bind receives the LinearLayout itself. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_room_join_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomJoinListBinding bind(@NonNull View rootView) {
        // Looks up the required view; a missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "rvRoomJoin";
            RecyclerView rvRoomJoin = (RecyclerView) rootView.findViewById(R.id.rv_room_join);
            if (rvRoomJoin == null) {
                break missingId;
            }

            return new DialogRoomJoinListBinding((LinearLayout) rootView, rvRoomJoin);
        }
        // Reached only when R.id.rv_room_join is absent under rootView; the message then ends with
        // rvRoomJoin.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
