package app.scanner.edit;

import Xa.c_2;

import app.media.AdManager;

public class FilterAdListener extends c_2 {
    final FilterEditFragment owner;

    public FilterAdListener(FilterEditFragment editFragment) {
        this.owner = editFragment;
    }

    @Override
    public void L() {
        if (AdManager.adLoader.a()) {
            AdManager.progressDialog.dismiss();
            AdManager.adLoader.a.c();
        }
    }

    @Override
    public void I() {
        this.owner.saveResult();
    }

    @Override
    public void b(int errorCode) {
        AdManager.progressDialog.dismiss();
        this.owner.saveResult();
    }
}
