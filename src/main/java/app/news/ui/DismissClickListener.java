package app.news.ui;

/**
 * Shared stateless dialog action that only closes the dialog.
 */
public final class DismissClickListener implements e.g.a.f.a.h_2.a_2 {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(e.g.a.f.a.c_2 dialog, int index) {
        dialog.dismiss();
    }
}
