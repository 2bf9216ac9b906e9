/*
 * Holds one mutable string, null until set, with no other fields or checks.
 */
package com.belrenex.mp.bean;

/**
 * 公众号内容：读取回复的 data，也是更新请求的内容
 */
public class MPContentRequestData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
