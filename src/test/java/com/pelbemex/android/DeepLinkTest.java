package com.pelbemex.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.model.article.Article;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * Job 26: a link with an article id, made through the backend's Branch API as another party
 * would, opens the article's comments (ShareTest opens a link Share made). Alone in its class:
 * Branch starts its sessions from the Application it was first built with.
 */
@RunWith(RobolectricTestRunner.class)
// Robolectric's Conscrypt provider breaks the JDK's TLS, which the Branch SDK uses with the backend.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeepLinkTest {

    @BeforeClass
    public static void branchOnBackend() {
        Backend.startBranch();
    }

    @Test
    public void aLinkWithAnArticleIdOpensItsComments() throws Exception {
        Backend.sync();
        HttpsURLConnection make = (HttpsURLConnection) new URL(Backend.start().branchUrl() + "v1/url").openConnection();
        make.setDoOutput(true);
        make.getOutputStream().write("{\"branch_key\":\"key_other\",\"data\":{\"articleId\":\"gb-2\"}}".getBytes(StandardCharsets.UTF_8));
        String link = new JSONObject(new String(make.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("url");

        Intent comments = Backend.nextStarted(Backend.open(link));
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("gb-2", ((Article) comments.getSerializableExtra("article")).getArticleId());
    }
}
