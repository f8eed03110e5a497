// Stand-in for the Facebook SDK's CallbackManager: the stand-in sign-in and share answer at once, so no activity result is waited for.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
