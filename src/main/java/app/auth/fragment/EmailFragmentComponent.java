package app.auth.fragment;

/**
 * Contract HiltTextInputFragment casts its component to in order to inject EmailFragment.
 */
public interface EmailFragmentComponent {
    void inject(EmailFragment fragment);
}
