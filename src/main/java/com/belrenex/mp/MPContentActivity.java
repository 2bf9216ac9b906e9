/*
 * Loads the MP content when the screen opens and sends the edited text back through submitContent.
 * Both requests go through the shared queue in MyApplication. The load's reply goes to
 * MPContentResponseListener and the save's reply to MPContentUpdateListener, each with its own
 * error handler. The save button gets an MPContentClickListener built on this activity.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.GetMPContentResponse;
import com.belrenex.mp.bean.MPContentRequestData;
import com.xiaoyi.ciba.R;

import app.core.GsonRequest;

/**
 * 公众号内容：读取、编辑、保存。
 */
public class MPContentActivity extends Activity {
    EditText contentEdit;
    Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp_content);
        contentEdit = (EditText) findViewById(R.id.mp_content_input);
        saveButton = (Button) findViewById(R.id.mp_content_save);
        saveButton.setOnClickListener(new MPContentClickListener(this));
        // Sent after contentEdit is found, so the view already exists when the asynchronous reply
        // comes back; the request carries no data.
        MyApplication.send(new GsonRequest<GetMPContentResponse>(GetMPContentResponse.class, new ApiRequest("getMPContent", null),
                new MPContentResponseListener(this), new MPContentRequestErrorHandler(this, this)));
    }

    void submitContent() {
        MPContentRequestData data = new MPContentRequestData();
        data.setContent(contentEdit.getText().toString());
        // Only the text of the editor is sent, wrapped in MPContentRequestData under
        // updateMPContent.
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("updateMPContent", data),
                new MPContentUpdateListener(this), new MPContentUpdateErrorHandler(this, this)));
    }
}
