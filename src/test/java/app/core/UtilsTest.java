/*
 * Robolectric tests of payment signing, ID card checks and permission checks.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.belrenex.mp.alipay.Base64Codec;
import com.belrenex.mp.alipay.RsaSigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void rsaSignatureVerifiesWithTheJdk() throws Exception {
        // A fresh 1024-bit key is made on each run. Its PKCS#8 private encoding goes to RsaSigner
        // as Base64, and the JDK verifies with SHA1withRSA over UTF-8 bytes. The test passes only
        // if RsaSigner signs that way, and the non-ASCII subject exercises the encoding.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String content = "out_trade_no=\"1001\"&subject=\"咖啡\"";

        String signature = RsaSigner.sign(content, Base64Codec.encode(pair.getPrivate().getEncoded()));

        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(content.getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64Codec.decode(signature)));
    }

    @Test
    public void idCardChecksLengthDigitsAndRegion() {
        assertTrue(IdCardUtils.isValidIdCard("110101199003071234"));
        // Seventeen characters, one short of the eighteen accepted above, is rejected.
        assertFalse(IdCardUtils.isValidIdCard("11010119900307123"));
        // Only the leading digits differ between these two numbers, so the region check turns on
        // that prefix.
        assertTrue(IdCardUtils.isValidIdCardInRegion("130101199003071234"));
        assertFalse(IdCardUtils.isValidIdCardInRegion("440101199003071234"));
    }

    @Test
    public void permissionsAreGrantedOnlyWhenAllAre() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PermissionUtils.hasPermissions(app, Manifest.permission.CAMERA));
        // Only CAMERA is granted, so asking for CAMERA plus READ_CONTACTS must still fail.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.hasPermissions(app, Manifest.permission.CAMERA));
        assertFalse(PermissionUtils.hasPermissions(app, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS));
    }
}
