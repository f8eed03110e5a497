/*
 * An input row for a topic that inflates layout_topic_view and wires a tag label, an edit field, a
 * delete icon and a divider line. The edit field shows its cursor only while focused, a tap on it
 * requests focus, and a delete-key release on a field that was already empty is consumed.
 * setEditable switches the enabled state, text color and visibility of the icon and line together.
 * setSelectedTopic stores the raw string and fills the field with its trimmed form, while getTopic
 * reads the field itself.
 */
package com.fensalin.singlite.function.topic.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

public class TopicView extends LinearLayout {

  public static final Pattern EMOJI_PATTERN = Pattern.compile(
      "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

  private TextView tagView;
  private EditText editText;

  private String selectedTopic;

  /**
   * Set on each delete-key press and read on its release, so the release can tell a press that
   * emptied the field from one made on an already empty field.
   */
  private boolean wasEmptyBeforeKey;

  private ImageView deleteIcon;
  private View lineView;

  public TopicView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // All child lookups happen here, so every other method relies on the layout containing these
    // ids.
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_topic_view, this, true);

    this.tagView = findViewById(R.id.tag);
    this.deleteIcon = findViewById(R.id.iv_delete_topic);
    this.lineView = findViewById(R.id.view_line);

    deleteIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        // A click on the delete icon only records the tracking event; it does not change the text.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    this.editText = findViewById(R.id.edit);

    // The cursor follows focus, so it is hidden whenever another view takes focus.
    editText.setOnFocusChangeListener((view, focus) -> onEditFocusChanged(view, focus));

    editText.setOnClickListener( view -> onEditClick(view));

    editText.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL) {
          return false;
        }

        // 按下时记录输入框是否已为空，抬起时据此判断
        switch (event.getAction()) {
          case KeyEvent.ACTION_DOWN:
            // Returning false on the press lets the EditText still handle the key itself.
            wasEmptyBeforeKey = TextUtils.isEmpty(editText.getText());
            return false;

          case KeyEvent.ACTION_UP:
            // Example: with text "a", the press records false, the field deletes the character,
            // and the release returns false. A second press then records true, and because the
            // field is still empty its release is consumed.
            if (wasEmptyBeforeKey && TextUtils.isEmpty(editText.getText())) {
              return true;
            }
            return false;

          default:
            return false;
        }
      }
    });

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
  }

  private void onEditFocusChanged(View view, boolean focus) {
    if (focus) {
      editText.setCursorVisible(true);
    } else {
      editText.setCursorVisible(false);
    }
  }

  @SensorsDataInstrumented
  private void onEditClick(View view) {
    // Gaining focus fires the focus listener, which turns the cursor on.
    editText.requestFocus();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public EditText getEdit() {
    return editText;
  }

  public String getSelectedTopic() {
    return selectedTopic;
  }

  public String getTopic() {
    // Gives the trimmed current text of the field, so it reflects user edits and may differ from
    // getSelectedTopic.
    return editText.getText().toString().trim();
  }

  public void setCallback(TopicCallback callback) {
    // 不保存回调
  }

  public void setEditable(boolean isEditable) {
    tagView.setEnabled(isEditable);
    editText.setEnabled(isEditable);
    // Editable text uses color_67a0e2 and disabled text uses gray; the tag view is enabled or
    // disabled along with the field.
    if (isEditable) {
      editText.setTextColor(App.resolveColor(com.fensalin.joyparty.R.color.color_67a0e2));
    } else {
      editText.setTextColor(App.resolveColor(com.fensalin.joyparty.R.color.gray));
    }
    if (isEditable) {
      lineView.setVisibility(VISIBLE);
      deleteIcon.setVisibility(VISIBLE);

    } else {
      lineView.setVisibility(GONE);
      deleteIcon.setVisibility(GONE);
    }
  }

  public void setSelectedTopic(String topic) {
    // The untrimmed value is kept while the field shows it trimmed: "  rock " is stored as given
    // and displayed as "rock". A null topic clears selectedTopic but leaves the field unchanged.
    selectedTopic = topic;
    setTopic(topic);
  }

  public void setTopic(String topic) {
    if (topic != null) {
      editText.setText(topic.trim());
      // Puts the cursor after the last character; for "rock" the selection index is 4.
      editText.setSelection(editText.getText().toString().length());
    }
  }


  public interface TopicCallback{

  }
}
