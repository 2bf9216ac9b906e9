/*
 * Lets the user create an item or edit one passed in. onCreate fills the form from the passed
 * ItemAddUpdateRequestData in edit mode and starts the getTagList request. The image view opens
 * the photo picker, whose result sets imagePath and imageChanged, and the tag label opens a
 * multi-choice dialog over tagNames and tagChecked. submit copies the form into itemData and sends
 * addOrUpdateItem while a progress dialog is shown. uploadItemImage posts the picked file's bytes,
 * and AddGoodImageUploadListener closes the screen on success.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.belrenex.mp.bean.AddOrUpdateItemResponse;
import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.TagListResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xiaoyi.ciba.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import app.core.GsonRequest;
import photo.selector.PhotoPickerActivity;
import app.core.ProgressDialogHelper;

/**
 * 添加/编辑商品：名称、价格、单位、描述、分类标签和图片。ITEM_TYPE 101 添加，100 编辑（ITEM_INSTANCE）。
 */
public class AddGoodActivity extends Activity {
    /**
     * The request body for both add and edit. In edit mode it is the object from the intent, so
     * fields the form does not show keep their passed values.
     */
    ItemAddUpdateRequestData itemData;
    /**
     * Set only when the picker returns a picture. In edit mode it stays false until the user picks
     * a new one.
     */
    boolean imageChanged;
    String imagePath;
    ArrayList<TagListResponse.Tag> tags;
    String[] tagNames;
    /**
     * Index-aligned with tagNames: tagChecked[i] says whether tagNames[i] is in the committed
     * choice.
     */
    boolean[] tagChecked;
    /**
     * Pending choice while the dialog is open. It starts as a copy of tagChecked, and the dialog's
     * checkboxes write into it.
     */
    boolean[] tagSelectedFlags;

    private EditText nameView;
    private EditText priceView;
    private EditText unitView;
    private EditText descriptionView;
    private TextView tagsView;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_good);
        nameView = (EditText) findViewById(R.id.good_name);
        priceView = (EditText) findViewById(R.id.good_price);
        unitView = (EditText) findViewById(R.id.good_unit);
        descriptionView = (EditText) findViewById(R.id.good_description);
        tagsView = (TextView) findViewById(R.id.good_tags);
        imageView = (ImageView) findViewById(R.id.good_image);

        // ITEM_TYPE defaults to 101, so an intent without it opens in add mode; only 100 switches
        // to edit.
        if (getIntent().getIntExtra("ITEM_TYPE", 101) == 100) {
            itemData = (ItemAddUpdateRequestData) getIntent().getSerializableExtra("ITEM_INSTANCE");
            ((TextView) findViewById(R.id.good_title)).setText("编辑商品");
            nameView.setText(itemData.getName());
            // The double price is shown as String.valueOf gives it, so 12 appears as "12.0".
            priceView.setText(String.valueOf(itemData.getPrice()));
            unitView.setText(itemData.getUnit());
            descriptionView.setText(itemData.getDescription());
            if (itemData.getTags() != null) {
                // Saved tags are joined with a full-width comma, the same separator
                // refreshSelectedTags uses, so the label looks the same before and after picking.
                tagsView.setText(TextUtils.join("，", itemData.getTags()));
            }
            if (!TextUtils.isEmpty(itemData.getImage())) {
                // The existing image is shown from its stored address. imageChanged stays false,
                // so this alone does not mark the image as new.
                ImageLoader.getInstance().displayImage(itemData.getImage(), imageView);
            }
        } else {
            // Add mode starts from an empty request object; submit fills in name, price, unit and
            // description.
            itemData = new ItemAddUpdateRequestData();
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult checks request code 1 to recognise the picker's reply.
                startActivityForResult(new Intent(AddGoodActivity.this, PhotoPickerActivity.class), 1);
            }
        });
        tagsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTagPicker();
            }
        });
        findViewById(R.id.good_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The tag list is fetched on every open. As long as tagNames is null, tapping the tag
        // label only shows a hint.
        MyApplication.send(new GsonRequest<TagListResponse>(TagListResponse.class, new ApiRequest("getTagList", null),
                new TagListListener(this), new AddGoodTagListErrorListener(this, this)));
    }

    /** The picker returns the chosen pictures' paths; the first becomes the item's new image. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null, for example when the picker is backed out of, so it is checked before
        // the extra is read.
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("photoPaths");
        if (requestCode == 1 && resultCode == RESULT_OK && paths != null && !paths.isEmpty()) {
            imagePath = paths.get(0);
            imageChanged = true;
            ImageLoader.getInstance().displayImage("file://" + imagePath, imageView);
        }
    }

    void showTagPicker() {
        if (tagNames == null) {
            Toast.makeText(this, "请添加分类标签后使用本功能", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog works on a copy, so a cancel leaves the committed choice as it was.
        tagSelectedFlags = tagChecked.clone();
        // The positive button's AddGoodDialogListener gets this activity and so can read
        // tagSelectedFlags. The negative button does nothing, which leaves tagChecked untouched.
        new AlertDialog.Builder(this).setTitle("选择分类标签")
                .setMultiChoiceItems(tagNames, tagSelectedFlags, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // which is the checkbox index, the same index as in tagNames.
                        tagSelectedFlags[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new AddGoodDialogListener(this))
                .setNegativeButton("取消", null).show();
    }

    /** Shows the chosen tags and writes them into itemData. */
    void refreshSelectedTags() {
        // Rebuilds the whole tag list from tagChecked. For example, names [A, B, C] with flags
        // [true, false, true] give [A, C], shown as "A，C". An empty selection sets an empty list
        // and a blank label.
        ArrayList<String> selected = new ArrayList<String>();
        for (int i = 0; i < tagNames.length; i++) {
            if (tagChecked[i]) {
                selected.add(tagNames[i]);
            }
        }
        itemData.setTags(selected);
        tagsView.setText(TextUtils.join("，", selected));
    }

    void submit() {
        String price = priceView.getText().toString().trim();
        // Name and trimmed price must be non-empty. Unit and description may be blank and are sent
        // as empty strings.
        if (TextUtils.isEmpty(nameView.getText()) || TextUtils.isEmpty(price)) {
            Toast.makeText(this, "请填写商品名称和价格", Toast.LENGTH_SHORT).show();
            return;
        }
        itemData.setName(nameView.getText().toString());
        itemData.setPrice(Double.parseDouble(price));
        itemData.setUnit(unitView.getText().toString());
        itemData.setDescription(descriptionView.getText().toString());
        // The dialog is dismissed by the reply listeners, or in uploadItemImage if the picture
        // cannot be read.
        ProgressDialogHelper.getInstance(this).show();
        MyApplication.send(new GsonRequest<AddOrUpdateItemResponse>(AddOrUpdateItemResponse.class,
                new ApiRequest("addOrUpdateItem", itemData),
                new AddGoodResponseListener(this), new AddGoodErrorHandler(this, this)));
    }

    /** Sends the picked image to the address the save reply gave; the reply goes to AddGoodImageUploadListener. */
    @SuppressWarnings("unchecked")
    void uploadItemImage(String uploadUrl, String uploadKey, int itemId) {
        // The whole file is read into this array first so getBody can return the complete body.
        // The file length is cast to int to size the array.
        final byte[] image;
        try {
            RandomAccessFile file = new RandomAccessFile(imagePath, "r");
            image = new byte[(int) file.length()];
            file.readFully(image);
            file.close();
        } catch (IOException e) {
            ProgressDialogHelper.getInstance(this).dismiss();
            Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The query carries the key and the item id; for id 7 it appends "?key=" plus the key plus
        // "&id=7" to uploadUrl. The anonymous subclass replaces the body with the image bytes.
        MyApplication.send(new GsonRequest<BaseResponse>(Request.Method.POST,
                uploadUrl + "?key=" + uploadKey + "&id=" + itemId, BaseResponse.class, "",
                new AddGoodImageUploadListener(this), new AddGoodErrorHandler(this, this)) {
            @Override
            public byte[] getBody() {
                return image;
            }

            @Override
            public String getBodyContentType() {
                // Sent as JPEG whatever the picked file's actual format is.
                return "image/jpeg";
            }
        });
    }
}
