/*
 * Binds thirteen views of the live-push layout to the fields of a LivePushFragment. These cover
 * the chat and avatar lists, the online count, the host avatar and nickname, and the exit, audio,
 * record, camera, settings and push controls. The constructor needs the fragment's layout to exist
 * already. Unbind may run once and nulls every field the constructor set; no click listeners are
 * attached here.
 */
package com.talvonia.uuquan.module.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.widget.BaseImageView;

public class LivePushFragment_ViewBinding implements Unbinder {
    private LivePushFragment target;

    /**
     * Only the variant taking an explicit root exists, so the caller passes the inflated fragment
     * view; each lookup throws if its id is missing or the view has another type, leaving later
     * fields unset.
     */
    public LivePushFragment_ViewBinding(LivePushFragment target, View source) {
        this.target = target;

        // Both lists are only located here; their adapters and layout managers are not set by this
        // binding.
        target.mChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_chat_recycler_view, "field 'mChatRecyclerView'", RecyclerView.class);
        target.mHeadIconRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_head_icon_recycler_view, "field 'mHeadIconRecyclerView'", RecyclerView.class);
        target.onlineCountTextView = Utils.findRequiredViewAsType(source, R.id.live_online_count, "field 'onlineCountTextView'", TextView.class);
        target.audioIcon = Utils.findRequiredViewAsType(source, R.id.live_push_audio_icon, "field 'audioIcon'", ImageView.class);
        target.recordIcon = Utils.findRequiredViewAsType(source, R.id.live_push_record_icon, "field 'recordIcon'", ImageView.class);
        target.masterHeadIcon = Utils.findRequiredViewAsType(source, R.id.live_master_head_icon, "field 'masterHeadIcon'", BaseImageView.class);
        target.masterNickname = Utils.findRequiredViewAsType(source, R.id.live_master_nickname, "field 'masterNickname'", TextView.class);
        target.mExit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'mExit'", ImageView.class);
        target.mAudio = Utils.findRequiredViewAsType(source, R.id.live_push_audio, "field 'mAudio'", RelativeLayout.class);
        target.mRecord = Utils.findRequiredViewAsType(source, R.id.live_push_record, "field 'mRecord'", RelativeLayout.class);
        target.mCamera = Utils.findRequiredViewAsType(source, R.id.live_push_change_camera, "field 'mCamera'", RelativeLayout.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.live_push_setting, "field 'mMore'", RelativeLayout.class);
        target.mPushButton = Utils.findRequiredViewAsType(source, R.id.push_button, "field 'mPushButton'", TextView.class);
    }

    /**
     * No listeners were attached, so clearing the fields is all unbind needs to undo.
     */
    @Override
    public void unbind() {
        LivePushFragment target = this.target;
        // A second unbind finds the target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatRecyclerView = null;
        target.mHeadIconRecyclerView = null;
        target.onlineCountTextView = null;
        target.audioIcon = null;
        target.recordIcon = null;
        target.masterHeadIcon = null;
        target.masterNickname = null;
        target.mExit = null;
        target.mAudio = null;
        target.mRecord = null;
        target.mCamera = null;
        target.mMore = null;
        target.mPushButton = null;
    }
}
