// Stand-in for the ad SDK's task scheduler (no members are called).
package unnamed;

public class TaskScheduler {
}
