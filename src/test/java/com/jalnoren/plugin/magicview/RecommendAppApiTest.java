package com.jalnoren.plugin.magicview;

import static org.junit.Assert.assertEquals;

import com.jalnoren.plugin.LocalServer;
import com.jalnoren.plugin.magicview.littlefriends.recommendapp.api.MagicViewRecommendAppApiManage;
import com.jalnoren.plugin.magicview.littlefriends.recommendapp.api.MagicViewRecommendAppResponseBean;
import com.jalnoren.utils.UrlUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendAppApiTest {

    private LocalServer server;

    @After
    public void tearDown() {
        UrlUtil.baseOverride = null;
        server.stop();
    }

    @Test
    public void theRecommendedAppsAreFetched() throws Exception {
        server = new LocalServer().answer("/api.php/v4/get_accompany_app", 200,
                "{\"status\":\"1\",\"data\":[{\"appKey\":\"com.example.abc\",\"appName\":\"ABC\"}]}");
        UrlUtil.baseOverride = server.base();
        MagicViewRecommendAppResponseBean body = MagicViewRecommendAppApiManage.getApiService()
                .fetchRecommendApp(MagicViewRecommendAppApiManage.getAccompanyAppUrl()).execute().body();
        assertEquals("ABC", body.data.get(0).appName);
        assertEquals("/api.php/v4/get_accompany_app", server.requests.get(0).path);
    }
}
