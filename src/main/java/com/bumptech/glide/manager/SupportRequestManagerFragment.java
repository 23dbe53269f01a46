package com.bumptech.glide.manager;

/** The request-manager fragment of an AndroidX activity. */
public class SupportRequestManagerFragment extends androidx.fragment.app.Fragment {
}
