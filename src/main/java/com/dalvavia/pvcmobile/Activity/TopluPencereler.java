/*
 * Shows the window images stored for one customer: onCreate reads the customer id and info text
 * from the intent, asks WindowDbAdapter for that customer's rows, turns each "pImage" blob into a
 * Bitmap through ImageUtils, keeps it in bitmapList and appends it as an ImageView to the
 * pencereler layout. The cursor and adapter are closed before the mail button gets a
 * ShareWindowsClickListener built with this activity, so bitmapList is filled by the time that
 * button can be pressed.
 */
package com.dalvavia.pvcmobile.Activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.ImageUtils;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;

import java.util.ArrayList;

public class TopluPencereler
extends SherlockActivity {
    LinearLayout pencerelerLayout;
    TextView musteriInfoText;
    Button mailButton;
    WindowDbAdapter windowDbAdapter;
    int musteriId;
    String musteriInfos;

    ArrayList<Bitmap> bitmapList;

    Bitmap pencereBitmap;

    public TopluPencereler() {
        this.bitmapList = new ArrayList<Bitmap>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RelativeLayout.LayoutParams rParams;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_toplu_pencereler);
        this.setTitle(this.getString(R.string.KEY_PENCERE_DOKUMLERI));
        // Replaced here as well as in the constructor, so each onCreate starts from an empty list.
        this.bitmapList = new ArrayList<Bitmap>();
        this.pencerelerLayout = (LinearLayout)this.findViewById(R.id.pencereler);
        this.musteriInfoText = (TextView)this.findViewById(R.id.txtMusteriInfo);
        this.mailButton = (Button)this.findViewById(R.id.btnMailAt);
        // Without a "KEY_MID" extra the customer id defaults to 1.
        this.musteriId = this.getIntent().getIntExtra("KEY_MID", 1);
        this.musteriInfos = this.getIntent().getStringExtra("KEY_MUSTERI_INFOS");
        this.musteriInfoText.setText(this.getString(R.string.KEY_MUSTERI) + this.musteriInfos);
        this.windowDbAdapter = new WindowDbAdapter(this);
        this.windowDbAdapter.open();
        Cursor res = this.windowDbAdapter.fetchWindowsByCustomer(this.musteriId);
        // moveToFirst returns false when there are no rows, leaving the layout empty; otherwise
        // the loop reads getCount() rows, moving the cursor once per pass.
        if (res.moveToFirst()) {
            int index = 0;
            while (index < res.getCount()) {
                byte[] imageByte = res.getBlob(res.getColumnIndex("pImage"));
                this.pencereBitmap = ImageUtils.toBitmap(imageByte);
                this.bitmapList.add(this.pencereBitmap);
                ImageView iView = new ImageView(this.getApplicationContext());
                iView.setImageBitmap(this.pencereBitmap);
                // Padding of 30 on the left, top and right, none below.
                iView.setPadding(30, 30, 30, 0);
                rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                this.pencerelerLayout.addView(iView, rParams);
                res.moveToNext();
                ++index;
            }
        }
        res.close();
        this.windowDbAdapter.close();
        this.mailButton.setOnClickListener(new ShareWindowsClickListener(this));
    }
}
