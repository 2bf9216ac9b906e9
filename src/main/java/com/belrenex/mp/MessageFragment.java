/*
 * Requests the message list each time the view is created. On a code 0 reply it sets a
 * MessageListAdapter over the returned list. Any other code shows an error toast with the server's
 * code and message. The fragment is its own success listener, and transport failures go to
 * BaseErrorListener.
 */
package com.belrenex.mp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.GetMessageListResponse;
import com.xiaoyi.ciba.R;

import app.core.CommonUtils;
import app.core.GsonRequest;
import app.ui.adapter.MessageListAdapter;
import fragment.BaseFragment;
import util.BaseErrorListener;
import util.ResponseHandler;

/**
 * 消息页：向服务器取本店的消息（最新的在前）并列出。
 */
public class MessageFragment extends BaseFragment implements Response.Listener<GetMessageListResponse> {
    ListView messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        messageList = (ListView) view.findViewById(R.id.messageList);
        // Sent after messageList is found, because onResponse sets that view's adapter; each
        // onCreateView sends a fresh request, and its reply replaces the adapter.
        MyApplication.send(new GsonRequest<GetMessageListResponse>(GetMessageListResponse.class,
                new ApiRequest("getMessageList", null), this, new BaseErrorListener(getHostActivity())));
        return view;
    }

    @Override
    public void onResponse(GetMessageListResponse response) {
        ResponseHandler.handle(getHostActivity(), response);
        if (response.getCode() == 0) {
            messageList.setAdapter(new MessageListAdapter(getHostActivity(), response.getData().getList()));
        } else {
            CommonUtils.showErrorToast(getHostActivity(), response.getCode(), response.getMsg());
        }
    }
}
