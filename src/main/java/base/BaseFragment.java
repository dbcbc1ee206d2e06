package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixravel.base.BaseActivity;

/**
 * Every screen sets its views up, then its texts, then its fonts, once its view exists. Dialogs
 * are the host activity's.
 */
public abstract class BaseFragment extends Fragment {
    public abstract void setupViews();

    public abstract void setupTranslations();

    public abstract void setupFonts();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupTranslations();
        setupFonts();
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dismissDialogs() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialogs();
        }
    }
}
