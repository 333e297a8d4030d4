// Small replacement for RxPermissions 2 (not on Maven Central): request() asks for the
// permissions through the Activity (a headless fragment receives the answer) and emits one
// Boolean, true only if every permission is granted. Already granted permissions (and, before
// Android 6, the install-time grants) answer at once.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                boolean all = true;
                for (String permission : permissions) {
                    all &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                // Before Android 6 this emits the checkSelfPermission result, while the library's
                // RxPermissions reports every permission as granted there; an empty permission
                // list emits true here, whereas the library throws IllegalArgumentException.
                if (all || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    emitter.onNext(all);
                    emitter.onComplete();
                    return;
                }
                FragmentManager fm = activity.getFragmentManager();
                AskFragment ask = (AskFragment) fm.findFragmentByTag(TAG);
                if (ask == null) {
                    ask = new AskFragment();
                    fm.beginTransaction().add(ask, TAG).commit();
                    fm.executePendingTransactions();
                }
                ask.emitter = emitter;
                ask.requestPermissions(permissions, 42);
            }
        });
    }

    public static class AskFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null) {
                emitter.onNext(all);
                emitter.onComplete();
                emitter = null;
            }
        }
    }
}
