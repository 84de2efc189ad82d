/*
 * A base view holder for an ad's normal header: the constructor finds the icon, title, domain and
 * ad icon text views plus two containers inside the given item layout, and keeps them in fields
 * for subclasses to use.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.operb.R;

public abstract class NormalAdHeaderHolder extends AdViewHolder2 {

    public ImageView iconImage;
    public TextView titleText;
    public TextView domainText;
    public RelativeLayout headerContainer;
    public LinearLayout titleContainer;
    public TextView adIconText;

    public NormalAdHeaderHolder(RelativeLayout itemView) {
        super(itemView);

        // Each lookup runs once, here; an id missing from itemView leaves its field null.
        iconImage = itemView.findViewById(R.id.adx_ad_normal_header_iconimage);
        titleText = itemView.findViewById(R.id.adx_ad_normal_header_title);
        domainText = itemView.findViewById(R.id.adx_ad_normal_header_domain);
        headerContainer = itemView.findViewById(R.id.adx_ad_normal_header_container);
        titleContainer = itemView.findViewById(R.id.adx_ad_normal_header_title_container);
        adIconText = itemView.findViewById(R.id.adx_ad_normal_header_adicon);
    }
}
