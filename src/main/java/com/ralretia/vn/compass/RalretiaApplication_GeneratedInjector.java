package com.ralretia.vn.compass;

/**
 * The only member injects dependencies into a RalretiaApplication instance.
 */
public interface RalretiaApplication_GeneratedInjector {
  void injectRalretiaApplication(RalretiaApplication ralretiaApplication);
}
