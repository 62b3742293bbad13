package Loading;

import java.util.TimerTask;

//The timer animation to display the screen.
class LoadingAnimation extends TimerTask
{
    private LoadingCanvas canvas;
    public LoadingAnimation(LoadingCanvas canvas)
    {
        this.canvas = canvas;
    }
    /**
     * Each tick repaints the loading screen synchronously on the timer thread.
     */
    public void run()
    {
        canvas.mypaint();
    }
}
