// Stand-in for Agora's base TextureBuffer: a GPU texture frame buffer (its type, id and transform).
package io.agora.base;

public interface TextureBuffer extends VideoFrame.TextureBuffer {
}
