// Stand-in for the Facebook SDK's share result (com.facebook.share), which is not rebuilt here.
package com.facebook.share;

public interface Sharer {
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
