package app.login;

import android.view.View;

import com.pk.pitb.gov.cylero.applicationclass.BaseApplication;
import com.pk.pitb.gov.cylero.benefits.R;

import app.ui.util.DialogUtils;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * One shared instance serves every view, because onClick keeps no state and depends only on
     * the tapped view's id.
     */
    public static final LanguageClickListener INSTANCE = new LanguageClickListener();

    @Override
    public final void onClick(View view) {
        // Only radioEnglish ("en") and radioUrdu ("ur") open the change-language dialog; any other
        // id falls to default and does nothing.
        switch(view.getId()) {
            case R.id.radioEnglish:
                DialogUtils.showLanguageDialog(BaseApplication.currentActivity, "en", "", R.string.changelang, null, true);
                return;
            case R.id.radioUrdu:
                DialogUtils.showLanguageDialog(BaseApplication.currentActivity, "ur", "", R.string.changelang, null, true);
                return;
            default:
        }
    }
}
