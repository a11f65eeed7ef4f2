package app.auth.fragment;

/**
 * Contract HiltPasswordInputFragment casts its component to in order to inject EmailPasswordFragment.
 */
public interface EmailPasswordFragmentComponent {
    void inject(EmailPasswordFragment fragment);
}
