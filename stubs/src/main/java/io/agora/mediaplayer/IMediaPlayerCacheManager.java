// Stand-in for Agora's IMediaPlayerCacheManager (the SDK's work is native): the type the engine API names; the in-process engine has no such feature.
package io.agora.mediaplayer;

public interface IMediaPlayerCacheManager {
}
