// Stand-in for the ad SDK's dislike reasons of an ad: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** The placeholder ads have no personalization prompt. */
    public Object getPersonalizationPrompt() {
        return null;
    }
}
