package app.scanner.edit;

import Xa.c_2;

import app.media.AdManager;

public class CropAdListener extends c_2{
    private final CropFragment fragment;

    public CropAdListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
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
        this.fragment.cropImage();
    }

    @Override
    public void b(int errorCode) {
        AdManager.progressDialog.dismiss();
        this.fragment.cropImage();
    }
}
