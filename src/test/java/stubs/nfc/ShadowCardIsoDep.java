// Host hook for the card stand-in: Robolectric's own IsoDep shadow answers from a fixed queue, this one
// hands each APDU to the Tag's NFC service (stubs.nfc.NfcCard) as a phone does.
package stubs.nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.RemoteException;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/** Use with {@code @Config(shadows = ShadowCardIsoDep.class)}. */
@Implements(IsoDep.class)
public class ShadowCardIsoDep extends ShadowIsoDep {

    private Tag mTag;

    @Implementation
    @Override
    protected void __constructor__(Tag tag) {
        mTag = tag;
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) throws IOException {
        try {
            return mTag.getTagService().transceive(mTag.getServiceHandle(), data, true).getResponseOrThrow();
        } catch (RemoteException e) {
            throw new IOException(e);
        }
    }
}
