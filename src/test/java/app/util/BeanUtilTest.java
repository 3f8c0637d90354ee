/*
 * Feeds BeanUtil.getBean hand-built OkHttp responses and checks each result. A parsed bean must
 * come back with its body still readable. A code field other than the success value must give
 * null. A body that is not JSON must give null and a toast naming the target class. It runs under
 * Robolectric so that the toast can be read back through ShadowToast.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1LogonBean;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** BeanUtil's rules: int code 200 parses, 400 is a failure, an unreadable reply is a failure. */
@RunWith(RobolectricTestRunner.class)
public class BeanUtilTest {

    /**
     * Every reply carries HTTP status 200, so any failure a test sees comes from the JSON body
     * alone and not from the transport status.
     */
    private static Response reply(String body) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://api.example/api/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body))
                .build();
    }

    @Test
    public void okReplyParsesAndTheBodyStaysReadable() throws Exception {
        String json = "{\"code\":200,\"msg\":\"\",\"data\":{\"id\":7,\"token\":\"t1\",\"name\":\"n\",\"phone\":\"13800000000\"}}";
        Response response = reply(json);
        User1LogonBean bean = BeanUtil.getBean(response, User1LogonBean.class);
        assertEquals(200, bean.getCode());
        assertEquals(7, bean.getData().getId());
        assertEquals("t1", bean.getData().getToken());
        // OkHttp bodies can be read once, so this second read matches only if getBean left the
        // body unconsumed.
        assertEquals(json, response.body().string());
    }

    @Test
    public void code400IsAFailure() {
        String json = "{\"code\":400,\"msg\":\"手机号或密码错误\",\"data\":{\"id\":7,\"token\":\"t1\"}}";
        assertNull(BeanUtil.getBean(reply(json), User1LogonBean.class));
    }

    @Test
    public void unparsableReplyIsAFailureAndSaysSo() {
        assertNull(BeanUtil.getBean(reply("<html>502 Bad Gateway</html>"), User1LogonBean.class));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(User1LogonBean.class.getName()));
    }
}
