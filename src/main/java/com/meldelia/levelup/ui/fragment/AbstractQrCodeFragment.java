package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.meldelia.levelup.app.CodeLoadListener;
import com.meldelia.levelup.app.CodeRenderOptions;
import com.meldelia.levelup.app.CodeViewLoadListener;
import com.meldelia.levelup.app.QrCodeEncoder;
import com.meldelia.levelup.app.QrCodeProvider;
import com.meldelia.levelup.app.CodeRenderer;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.ui.view.LevelUpCodeView;
import com.meldelia.levelup.app.LevelUpViewIds;

/** A base class for fragments that load and render a code. */
public abstract class AbstractQrCodeFragment extends AbstractContentFragment {
    /** The code writer. */
    protected CodeRenderer codeWriter;

    /** Provides the rendered code. */
    protected QrCodeProvider codeProvider;

    /** The code view used to host the preferred code. */
    LevelUpCodeView codeView;

    /** Used to detect when the code view has loaded the current code. */
    private final CodeLoadListener codeLoadListener = new CodeViewLoadListener(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An encoder assigned before onCreate is kept. codeProvider, by contrast, always receives
        // a new encoder of its own.
        if (null == codeWriter) {
            codeWriter = new QrCodeEncoder();
        }
        codeProvider = new QrCodeProvider(new QrCodeEncoder(), new CodeRenderOptions());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The code view must exist in the layout. The listener attached below holds a reference to
        // this fragment.
        codeView = (LevelUpCodeView) ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_code);

        // set the code load listener
        codeView.setOnCodeLoadListener(codeLoadListener);
    }

    /**
     * The listener is cleared each time the view is torn down and set again on the next
     * onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // prevent leaks.
        codeView.setOnCodeLoadListener(null);
    }

    /**
     * Retrieves the latest code.
     */
    protected abstract void refreshCode();

    /** @return true if the code is ready to render a bitmap. */
    protected abstract boolean isCodeReady();
}
