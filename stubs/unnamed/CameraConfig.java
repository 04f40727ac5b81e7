// Stand-in for the hidden-camera library's camera settings: which camera (1 = front), the picture size
// and its rotation, set through the inner Builder, whose build() gives back the config it filled.
package unnamed;

public class CameraConfig {
    public int cameraId = 1;
    public int width = 640;
    public int height = 480;
    public int rotation = 0;

    public class Builder {
        public Builder setCameraId(int id) {
            cameraId = id;
            return this;
        }

        public Builder setWidth(int w) {
            width = w;
            return this;
        }

        public Builder setHeight(int h) {
            height = h;
            return this;
        }

        public Builder setRotation(int degrees) {
            rotation = degrees;
            return this;
        }

        public CameraConfig build() {
            return CameraConfig.this;
        }
    }
}
