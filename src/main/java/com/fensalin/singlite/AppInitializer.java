package com.fensalin.singlite;

/**
 * app初始化接口
 */
public interface AppInitializer {
  /**
   * 初始化
   */
  void initialize(App app);
}
