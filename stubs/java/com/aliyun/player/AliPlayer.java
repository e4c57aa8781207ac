// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's callers.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {
    void setDataSource(VidAuth source);

    void setDataSource(UrlSource source);
}
